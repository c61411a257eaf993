// Stand-in for PML's CallData: which method a hook targets (class, inheritance, name, descriptor, timing).
package zalrano.partial;

import zalrano.util.structuring.MultiPathEnum_Plus;

public final class CallData {
	/** Inheritance choice given instead of a MultiPathEnum_Plus. */
	public enum InheritanceComponent {
		OnlySubclassesAndImplementers
	}

	private final String className;
	private final Object inheritance;
	private final String methodName;
	private final String methodDesc;
	private final WrapTiming timing;

	private CallData(String className, Object inheritance, String methodName, String methodDesc, WrapTiming timing) {
		this.className = className;
		this.inheritance = inheritance;
		this.methodName = methodName;
		this.methodDesc = methodDesc;
		this.timing = timing;
	}

	public String getClassName() {
		return this.className;
	}

	/** The named class itself counts. */
	public boolean includesNamedClass() {
		return this.inheritance != MultiPathEnum_Plus.NonDirect && this.inheritance != InheritanceComponent.OnlySubclassesAndImplementers;
	}

	/** Classes extending or implementing the named class count. */
	public boolean includesSubclasses() {
		return this.inheritance == MultiPathEnum_Plus.General || !includesNamedClass();
	}

	public String getMethodName() {
		return this.methodName;
	}

	/** The descriptor in '/' form, or null for every overload. */
	public String getMethodDesc() {
		return this.methodDesc;
	}

	/** The timing; Mid when none was given. */
	public WrapTiming getTiming() {
		return this.timing == null ? WrapTiming.Mid : this.timing;
	}

	public static final class CallDataFactory {
		private String className;
		private Object inheritance;
		private String methodName;
		private String methodDesc;
		private WrapTiming timing;

		public CallDataFactory setClass(String className) {
			this.className = className;
			this.inheritance = null;
			return this;
		}

		public CallDataFactory setClass(String className, MultiPathEnum_Plus inheritance) {
			this.className = className;
			this.inheritance = inheritance;
			return this;
		}

		public CallDataFactory setClass(String className, InheritanceComponent inheritance) {
			this.className = className;
			this.inheritance = inheritance;
			return this;
		}

		public CallDataFactory setMethodName(String methodName) {
			this.methodName = methodName;
			return this;
		}

		public CallDataFactory setMethodDesc(String methodDesc) {
			this.methodDesc = methodDesc;
			return this;
		}

		public CallDataFactory setTiming(WrapTiming timing) {
			this.timing = timing;
			return this;
		}

		public CallData create() {
			if (this.className == null || this.methodName == null)
				throw new IllegalStateException("CallData needs a class and a method name");
			return new CallData(this.className, this.inheritance, this.methodName,
					this.methodDesc == null ? null : this.methodDesc.replace('.', '/'), this.timing);
		}
	}
}
