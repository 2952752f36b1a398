/*
 * Abstract binder base that passes null to BinderBase and gives subclasses a FLAGS constant of 0.
 */
package w5;

public abstract class RemoteStub extends BinderBase implements RemoteInterface {

    public static final int FLAGS = 0;

    protected RemoteStub() {
        super(null);
    }
}
