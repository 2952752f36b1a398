// Stands in for the ads SDK's protobuf message held in PolicyRecord's policy field.
package w5;

public final class Policy {
}
