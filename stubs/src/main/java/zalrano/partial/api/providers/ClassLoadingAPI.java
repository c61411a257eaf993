// Stand-in for PML's ClassLoadingAPI: forced class loading (and initialisation).
package zalrano.partial.api.providers;

public class ClassLoadingAPI {
	public boolean isClassLoadingAPIFunctional_forcedLoading() {
		return true;
	}

	public void forceClassToLoadFromClassLoader(Class<?> c) {
		try {
			Class.forName(c.getName(), true, c.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
