// Stand-in for PML's IProgramInformation: the program the loader runs in.
package zalrano.pml.implementorapi;

public interface IProgramInformation {
	String programName();
}
