// Plain stand-in for a Google Mobile Ads listener bound to the executor it runs on.
package app.component

import java.util.concurrent.Executor

class ExecutorHolder(val target: Any?, val executor: Executor?)
