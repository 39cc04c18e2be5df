/*
 * Runs the example with stdout captured and checks the exact output.
 */
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals

class ExampleTest {
    @Test
    fun depositsFeedTheirOwnDrafts() {
        val out = ByteArrayOutputStream()
        System.setOut(PrintStream(out, true, "UTF-8"))
        main()
        val added = "<green>Added <yellow>2</yellow> item(s) to the loot draft — remember to <yellow>Save</yellow>.\n" +
            "[DIAMOND x16, APPLE x3]\n"
        val drops = "dropped DIAMOND x16\ndropped APPLE x3\n"
        // The first case prints only the apple drop; the next two each print the confirmation and
        // draft contents, then drop both stacks.
        assertEquals("dropped APPLE x3\n$added$drops$added$drops", out.toString("UTF-8"))
    }
}
