// Stand-in for PML's Minecraft side enum.
package zalrano.pml_minecraft;

public enum MCSide {
	CLIENT, SERVER
}
