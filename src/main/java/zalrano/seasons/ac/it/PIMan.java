package zalrano.seasons.ac.it;

import net.minecraft.entity.Entity;

public class PIMan {
	/**
	 * Declaration order fixes each ordinal, and the numbers listed on PIEDat.form depend on it.
	 */
	public enum Form {
		right_blank,
		left_blank,
		right_target,
		left_target
	}
	public class PIEDat{
		Entity from;
		Entity to;
		int type;
		/**
		 * what is the amount of time this timed event has happened for.
		 */
		int since;
		/**
		 * {@linkplain Form}
		 * <p>
		 * accepted values:
		 * -0: right_blank
		 * -1: left_blank
		 * -2: right_target
		 * -3: left_target
		 */
		Form form;
	}
}
