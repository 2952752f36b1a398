// Stands in for the ads SDK's signal-task stage key.
package w5;

public enum TaskStage { GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS }
