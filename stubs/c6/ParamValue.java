// Plain stand-in for the ads SDK's parameter value.
package c6;

public interface ParamValue {
}
