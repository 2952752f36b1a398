// Stand-in for ConstraintLayout's ConstraintAnchor: margin and solver variable.
package layout;

import solver.EquationSystem;

public final class Anchor {
    public int margin;
    public EquationSystem.Variable solverVariable;
}
