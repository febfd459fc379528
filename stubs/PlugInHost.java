// Stand-in for the program that loads this plug-in: it loads the class named by its argument,
// takes it as a PlugInI and calls execute(), and does nothing more.
public class PlugInHost
{
	public static void main(String[] args) throws Exception
	{
		PlugInI plugIn = (PlugInI) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		plugIn.execute();
	}
}
