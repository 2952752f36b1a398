// Plain stand-in for the ads SDK's function that sets a parameter value and gives back its set.
package c6;

public interface ParamFunction {
    Object apply(ParamValue value);
}
