package app.random

class SystemRandom : kb.a_2() {
    override fun d(upper: Long): Long {
        // ThreadLocalRandom needs a positive bound; zero or negative throws
        // IllegalArgumentException.
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(upper)
    }

    override fun e(lower: Long): Long {
        // Same range as d, zero inclusive to the bound exclusive, with the same positive-bound
        // rule.
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(0, lower)
    }

    override fun f(): java.util.Random {
        // The returned generator belongs to the calling thread and must not be shared across
        // threads.
        return java.util.concurrent.ThreadLocalRandom.current()
    }
}
