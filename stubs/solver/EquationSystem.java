// Stand-in for ConstraintLayout's LinearSystem: one variable per anchor, fixed by equalities.
package solver;

import java.util.HashMap;
import java.util.Map;

public final class EquationSystem {
    public final Map<Object, Variable> variables = new HashMap<>();

    public Variable createObjectVariable(Object anchor) {
        Variable variable = variables.get(anchor);
        if (variable == null) {
            variable = new Variable();
            variables.put(anchor, variable);
        }
        return variable;
    }

    /**
     * This stub fixes the value at once, while LinearSystem adds a row that minimize() solves.
     */
    public void addEquality(Variable variable, int value) {
        variable.value = value;
        variable.fixed = true;
    }

    public static final class Variable {
        public int value;
        public boolean fixed;
    }
}
