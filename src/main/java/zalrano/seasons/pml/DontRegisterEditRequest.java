/*
 * Holds four final, package-private strings: a registering class, a target class, and a method
 * name and descriptor.
 */
package zalrano.seasons.pml;

public class DontRegisterEditRequest
{
	final String registerClass;
	final String forClass;
	final String methodName;
	final String methodDesc;
	DontRegisterEditRequest(String registerClass, String forClass, String methodName, String methodDesc)
	{
		this.registerClass = registerClass;
		this.forClass = forClass;
		this.methodName = methodName;
		this.methodDesc = methodDesc;
	}
}
