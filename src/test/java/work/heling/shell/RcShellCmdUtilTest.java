/*
 * Runs shell commands through both RcShellCmdUtil entry points, runtimeCmd and processBuilderCmd,
 * and expects the same result from each. The result is stdout, or stderr when it holds non-blank
 * text. It is decoded with the given charset, and null comes back when the command cannot start.
 */
package work.heling.shell;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class RcShellCmdUtilTest {

    @Test
    void stdoutUnlessStderrNonBlank() {
        String[] echo = {"sh", "-c", "echo hi"};
        String[] both = {"sh", "-c", "echo out; echo err >&2"};
        String[] blankErr = {"sh", "-c", "echo out; echo ' ' >&2"};
        // The trailing newline is kept in the result.
        assertEquals("hi\n", RcShellCmdUtil.runtimeCmd(echo, "utf-8"));
        assertEquals("hi\n", RcShellCmdUtil.processBuilderCmd(echo, "utf-8"));
        assertEquals("err\n", RcShellCmdUtil.runtimeCmd(both, "utf-8"));
        assertEquals("err\n", RcShellCmdUtil.processBuilderCmd(both, "utf-8"));
        // A stderr of only a space and a newline counts as blank, so stdout is returned.
        assertEquals("out\n", RcShellCmdUtil.runtimeCmd(blankErr, "utf-8"));
        assertEquals("out\n", RcShellCmdUtil.processBuilderCmd(blankErr, "utf-8"));
    }

    @Test
    void encodingAndFailure() {
        // "你" as UTF-8 bytes (blank encoding falls back to UTF-8) and as GBK bytes
        assertEquals("你", RcShellCmdUtil.runtimeCmd(new String[] {"sh", "-c", "printf '\\344\\275\\240'"}, " "));
        assertEquals("你", RcShellCmdUtil.processBuilderCmd(new String[] {"sh", "-c", "printf '\\304\\343'"}, "GBK"));
        String[] missing = {"no-such-command-heling"};
        assertNull(RcShellCmdUtil.runtimeCmd(missing, "utf-8"));
        assertNull(RcShellCmdUtil.processBuilderCmd(missing, "utf-8"));
    }

    @Test
    void outputLargerThanPipeBuffer() {
        // 200 KB on stdout, then on stderr: more than a pipe holds, so both must be drained
        String[] big = {"sh", "-c", "head -c 200000 /dev/zero | tr '\\0' a; head -c 200000 /dev/zero | tr '\\0' b >&2"};
        String err = "b".repeat(200000);
        // The preemptive timeout turns a pipe deadlock into a failure instead of a hang; stderr is
        // returned since it is not blank.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
            assertEquals(err, RcShellCmdUtil.runtimeCmd(big, "utf-8"));
            assertEquals(err, RcShellCmdUtil.processBuilderCmd(big, "utf-8"));
        });
    }
}
