package zalrano.seasons.donator.physics;

import javax.vecmath.Vector3d;

public class Constraint {
	private final double rest_distance;
	private final Particle p1, p2;

	public Constraint(Particle p1, Particle p2) {
		this.p1 = p1;
		this.p2 = p2;
		
		// Rest distance is fixed from the positions at construction time, so create constraints
		// only after the particles are placed.
		rest_distance = p1.getPos().distance(p2.getPos());
	}
	
	/** Moves both particles toward each other until they are rest_distance apart. */
	void satisfyConstraint() {
		Vector3d p1_to_p2 = new Vector3d(p2.getPos());
		p1_to_p2.sub(p1.getPos());
		double current_distance = p1_to_p2.length();
		// With rest 2 and current 4, the factor 0.5 gives a vector of length 2. Halving it moves
		// each particle 1, which leaves them 2 apart.
		p1_to_p2.scale(1-rest_distance/current_distance);// The offset vector that could moves p1 into a distance of rest_distance to p2
		p1_to_p2.scale(0.5);// so one particle can just move half the way
		
		p1.offsetPos(p1_to_p2);
		p1_to_p2.negate();
		p2.offsetPos(p1_to_p2);
	}
}
