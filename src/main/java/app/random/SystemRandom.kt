package app.random

class SystemRandom : kotlin.random.Random() {
    override fun nextBits(bitCount: Int): Int = f().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextLong(upper: Long): Long {
        // ThreadLocalRandom needs a positive bound; zero or negative throws
        // IllegalArgumentException.
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(upper)
    }

    fun e(lower: Long): Long {
        // Same range as d, zero inclusive to the bound exclusive, with the same positive-bound
        // rule.
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(0, lower)
    }

    fun f(): java.util.Random {
        // The returned generator belongs to the calling thread and must not be shared across
        // threads.
        return java.util.concurrent.ThreadLocalRandom.current()
    }
}
