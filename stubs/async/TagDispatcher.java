// Stand-in for a Google Mobile Ads SDK internal (a handler of a tag string).
package async;

public interface TagDispatcher {
    boolean handle(String tag);
}
