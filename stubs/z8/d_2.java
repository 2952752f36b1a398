// Stand-in for Firebase encoders' ObjectEncoderContext (obfuscated name kept).
package z8;

public interface d_2 {
}
