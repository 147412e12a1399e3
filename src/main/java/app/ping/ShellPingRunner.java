/*
 * Runs the system ping binaries as child processes and returns their text output. pingIpv6 and
 * pingIpv4 first check that the binary exists under /system/bin, then build an argument array and
 * hand it to executeArgs. executeArgs starts the process through the held Runtime and collects the
 * output with readOutput. readOutput reads stderr first, falls back to stdout, and then destroys
 * the process. Checked exceptions from Runtime.exec escape unchecked through rethrow.
 */
package app.ping;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShellPingRunner implements PingRunner {
    /**
     * Every command is started through this Runtime.
     */
    private final Runtime runtime;

    public ShellPingRunner(Runtime runtime) {
        super();
        Intrinsics.checkNotNullParameter(runtime, "runtime");
        this.runtime = runtime;
    }

    /**
     * Uses Runtime.getRuntime() when bit 0 of defaultsMask is set, ignoring the runtime argument;
     * otherwise it uses the given runtime.
     */
    public ShellPingRunner(Runtime runtime, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? Runtime.getRuntime() : runtime);
    }

    private final String readOutput(Process process) {
        StringBuilder outputStream = new StringBuilder();
        BufferedReader errorReader = null;
        BufferedReader inputReader = null;

        try {
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));

            String output;
            while ((output = errorReader.readLine()) != null) {
                // Each line is appended with "\n", so the result ends in a newline whenever
                // anything was read.
                outputStream.append(output).append("\n");
            }
            String streamStr = outputStream.toString();
            // Standard output is read only when the error stream was blank.
            if (kotlin.text.StringsKt.isBlank(streamStr)) {
                inputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                while ((output = inputReader.readLine()) != null) {
                    outputStream.append(output).append("\n");
                }
            }
        } catch (Exception e) {
            // A read failure is printed, and whatever was collected up to that point is still
            // returned.
            e.printStackTrace();
        } finally {
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException ignored) {
                }
            }
            if (errorReader != null) {
                try {
                    errorReader.close();
                } catch (IOException ignored) {
                }
            }
            // When stdout was never wrapped in a reader, its stream is closed directly here so it
            // is not left open.
            if (inputReader == null) {
                try {
                    process.getInputStream().close();
                } catch (IOException ignored) {
                }
            }
            // destroy ends the child process whether or not reading finished.
            process.destroy();
        }

        String outputStr = outputStream.toString();
        Intrinsics.checkNotNullExpressionValue(outputStr, "outputStream.toString()");
        return outputStr;
    }

    @Override
    public String pingIpv6(String ipAddress, int TTL, int requestsCount, int sleepDelayMs) {
        Intrinsics.checkNotNullParameter(ipAddress, "destination");
        if (commandExists("ping6")) {
            // The arguments go as an array, so the address stays one argument and no shell
            // interprets it. Example: TTL 5, one request and delay 3 run "/system/bin/ping6 -n -c
            // 1 -t 5 -W 3" followed by the address.
            return executeArgs(new String[]{"/system/bin/ping6", "-n", "-c", String.valueOf(requestsCount), "-t", String.valueOf(TTL), "-W", String.valueOf(sleepDelayMs), ipAddress});
        }
        // A missing binary gives null rather than an exception.
        return null;
    }

    @Override
    public String pingIpv4(String ipAddress, int TTL, int requestsCount, int sleepDelayMs) {
        Intrinsics.checkNotNullParameter(ipAddress, "destination");
        if (commandExists("ping")) {
            // The same argument layout as the IPv6 case, run with the IPv4 binary.
            return executeArgs(new String[]{"/system/bin/ping", "-n", "-c", String.valueOf(requestsCount), "-t", String.valueOf(TTL), "-W", String.valueOf(sleepDelayMs), ipAddress});
        }
        return null;
    }

    /**
     * Single-string form: Runtime.exec splits the command on whitespace, and no shell is involved.
     */
    public String execute(String command) {
        try {
            Intrinsics.checkNotNullParameter(command, "command");
            Process mIpAddrProcess = runtime.exec(command);
            Intrinsics.checkNotNullExpressionValue(mIpAddrProcess, "mIpAddrProcess");
            return readOutput(mIpAddrProcess);
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only lets the method end
            // without a return value.
            throw rethrow(thrown);
        }
    }

    private String executeArgs(String[] command) {
        try {
            Intrinsics.checkNotNullParameter(command, "command");
            Process mIpAddrProcess = runtime.exec(command);
            Intrinsics.checkNotNullExpressionValue(mIpAddrProcess, "mIpAddrProcess");
            return readOutput(mIpAddrProcess);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean commandExists(String command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // Checks only that the file exists, not that it can be run. java.io.File collapses the
        // doubled slashes, so the path is /system/bin/ followed by the command.
        return new File("//system//bin//" + command).exists();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
