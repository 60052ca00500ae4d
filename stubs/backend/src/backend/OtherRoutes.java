package backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Placeholder images (/img/...), the admin backend (wallet and its history), the payment gateway (coupons) and the
 * credit backend (billing schedule).
 */
class OtherRoutes {

    private final Backend b;

    OtherRoutes(Backend backend) {
        this.b = backend;
    }

    void register() {
        b.open("GET", "img/{name}", req -> new Backend.Reply(200, png(req.path.get("name").hashCode()), "image/png"));
    }

    /** A 48x48 PNG of one colour (from the seed of the name). */
    static byte[] png(int seed) {
        int size = 48;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(0x40 | (seed & 0x7f));
                        z.write(0x40 | (seed >> 8 & 0x7f));
                        z.write(0x40 | (seed >> 16 & 0x7f));
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes());
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
