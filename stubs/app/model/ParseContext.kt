// Plain stand-in for Lottie's composition, the context keyframes are parsed in.
package app.model

class ParseContext
