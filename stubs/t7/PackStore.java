// Stands in for Play Core asset-delivery's internal asset pack storage.
package t7;

public class PackStore {
}
