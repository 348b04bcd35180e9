package gift

/** The gifts on sale: each is an in-app product under its id. */
enum class GiftSku(val productId: String) {
    RED("red"), GREEN("green"), BLUE("blue"), PURPLE("purple"), YELLOW("yellow"), COLORFUL("colorful");

    companion object {
        val all = entries
    }
}
