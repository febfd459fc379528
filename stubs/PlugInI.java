// Stand-in for the interface of the program that loads this plug-in; that program is not to be had.
// It holds only the member that PlugInHH implements.
public interface PlugInI
{
	public void execute();
}
