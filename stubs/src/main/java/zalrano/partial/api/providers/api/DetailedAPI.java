// Stand-in for PML's DetailedAPI: which API components this loader provides.
package zalrano.partial.api.providers.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DetailedAPI {
	private DetailedAPI() {}

	public interface IAPIExistenceRequest {
		int getAPIId();

		List<Integer> getComponents();
	}

	public static class StandardAPIExistenceRequest implements IAPIExistenceRequest {
		private final int apiId;
		private final List<Integer> components;

		public StandardAPIExistenceRequest(int apiId, List<Integer> components) {
			this.apiId = apiId;
			this.components = components;
		}

		@Override
		public int getAPIId() {
			return this.apiId;
		}

		@Override
		public List<Integer> getComponents() {
			return this.components;
		}
	}

	/** API id → the components of it that this stand-in implements. */
	private static final Map<Integer, List<Integer>> implemented = new HashMap<Integer, List<Integer>>();
	static {
		implemented.put(0, Arrays.asList(0, 1));
		implemented.put(1, Arrays.asList(0));
		implemented.put(2, Arrays.asList(0));
		implemented.put(3, Arrays.asList(0));
		implemented.put(4, Arrays.asList(0, 1));
		implemented.put(5, Arrays.asList(1, 3, 5, 7, 9));
		implemented.put(6, Arrays.asList(0));
		implemented.put(7, Arrays.asList(0, 2, 4));
		implemented.put(8, Arrays.asList(1));
		implemented.put(9, Arrays.asList(3, 5));
		implemented.put(10, Arrays.asList(1, 3, 6));
	}

	public static boolean areAPIComponentsAvailable(List<IAPIExistenceRequest> requests) {
		for (IAPIExistenceRequest each : requests) {
			List<Integer> have = implemented.get(each.getAPIId());
			if (have == null || !have.containsAll(each.getComponents()))
				return false;
		}
		return true;
	}
}
