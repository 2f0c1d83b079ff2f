package work.heling.shell;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RcShellCmdUtilTest {

    @Test
    void stdoutUnlessStderrNonBlank() {
        String[] echo = {"sh", "-c", "echo hi"};
        String[] both = {"sh", "-c", "echo out; echo err >&2"};
        String[] blankErr = {"sh", "-c", "echo out; echo ' ' >&2"};
        assertEquals("hi\n", RcShellCmdUtil.runtimeCmd(echo, "utf-8"));
        assertEquals("hi\n", RcShellCmdUtil.processBuilderCmd(echo, "utf-8"));
        assertEquals("err\n", RcShellCmdUtil.runtimeCmd(both, "utf-8"));
        assertEquals("err\n", RcShellCmdUtil.processBuilderCmd(both, "utf-8"));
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
}
