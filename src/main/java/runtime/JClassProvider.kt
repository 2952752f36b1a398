package runtime

import kotlin.reflect.KClassifier as Classifier

/** Gives access to the Java class behind a class reference. */
interface JClassProvider : Classifier {
    /**
     * The Java class this classifier stands for.
     */
    val jClass: Class<*>
}
