package app.random

class SystemRandom : kotlin.random.Random() {
    override fun nextBits(bitCount: Int): Int = currentThreadRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextLong(upper: Long): Long {
        // ThreadLocalRandom needs a positive bound; zero or negative throws
        // IllegalArgumentException.
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(upper)
    }

    fun nextLongFromZero(upper: Long): Long {
        // Same range as nextLong(upper), zero inclusive to the bound exclusive, with the same positive-bound
        // rule.
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(0, upper)
    }

    fun currentThreadRandom(): java.util.Random {
        // The returned generator belongs to the calling thread and must not be shared across
        // threads.
        return java.util.concurrent.ThreadLocalRandom.current()
    }
}
