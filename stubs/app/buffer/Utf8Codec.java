// Stand-in for the FlatBuffers Utf8 default codec holder vendored in androidx.emoji2.
package app.buffer;

public class Utf8Codec {
    public static Utf8Codec instance;
}
