/**
 * Opens the HH calculator in its own window as a plug-in.
 */
public class PlugInHH implements PlugInI
{
	public void execute()
	{
		HH.getHH();
		HH.main(new String[] {"HH"});
	}
}
