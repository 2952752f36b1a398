// Stands in for ExoPlayer's ExtractorInput: the bytes an extractor reads.
package w5;

public interface MediaInput {
    int read(byte[] buffer, int offset, int length);
}
