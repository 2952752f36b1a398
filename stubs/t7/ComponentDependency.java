// Stands in for Play Core asset-delivery's internal component dependency.
package t7;

public interface ComponentDependency {
}
