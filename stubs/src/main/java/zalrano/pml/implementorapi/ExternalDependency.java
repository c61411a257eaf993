// Stand-in for PML's ExternalDependency: a named, versioned library a mod needs at run time.
package zalrano.pml.implementorapi;

public class ExternalDependency {
	private final String name;
	private final String version;

	public ExternalDependency(String name, String version) {
		this.name = name;
		this.version = version;
	}

	/** The download address and timeouts are not kept: this loader downloads nothing. */
	public ExternalDependency(String name, String version, String url, int connectTimeout, int readTimeout) {
		this(name, version);
	}

	public String getName() {
		return this.name;
	}

	public String getVersion() {
		return this.version;
	}
}
