// Stands in for protobuf-lite's MessageLiteOrBuilder: what messages and their builders share.
package app.component;

public interface MessageInfo {
}
