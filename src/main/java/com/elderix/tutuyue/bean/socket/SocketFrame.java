package com.elderix.tutuyue.bean.socket;

/**
 * Builds the request frame that the send-data and command beans give as their toString():
 * α|user-0|CMD|field1-field2-...|γ, the form the heartbeat frame has. Each field is escaped so
 * that it cannot break the frame: α, β, |, - and γ become δ, ε, ζ, η and θ, the same marks the
 * client turns back when it reads a chat text. A null field is sent empty. The forms of all
 * commands are listed in stubs/SOCKET_PROTOCOL.md.
 */
public final class SocketFrame {

    private SocketFrame() {
    }

    public static String build(String user, String cmd, Object... fields) {
        StringBuilder builder = new StringBuilder();
        builder.append("α|").append(escape(user)).append("-0|").append(cmd).append('|');
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                builder.append('-');
            }
            builder.append(escape(fields[i]));
        }
        return builder.append("|γ").toString();
    }

    private static String escape(Object field) {
        if (field == null) {
            return "";
        }
        return String.valueOf(field).replace("α", "δ")
                .replace("β", "ε")
                .replace("|", "ζ")
                .replace("-", "η")
                .replace("γ", "θ");
    }
}
