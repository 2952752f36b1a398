// Plain stand-in for the ads SDK's object-factory contract.
package w5;

public interface ObjectFactory {
    Object create();
}
