/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.MessageEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The folder every program on this machine shares as its data layer.
 *
 * <pre>
 * data/&lt;encoded path&gt;.item      the current data item of a path (replaced atomically on put)
 * assets/&lt;sha-1 of the bytes&gt;    asset contents, referenced from items by digest
 * nodes/&lt;node id&gt;               one file per node listening for messages; its modification
 *                               time is refreshed while it listens
 * messages/&lt;node id&gt;/*.msg       messages waiting for that node; the node deletes each one it
 *                               takes
 * </pre>
 *
 * In this process puts and messages also reach listeners directly; other processes find them by
 * polling the folder every {@link #POLL_MS} milliseconds.
 */
final class SharedFolder {

    static final long POLL_MS = 250;

    /** A node file refreshed within this time belongs to a program that is still listening. */
    private static final long NODE_ALIVE_MS = 5000;
    /** A node file left this long belongs to a program that ended without cleaning up. */
    private static final long NODE_FORGET_MS = 60000;

    private static final int ITEM_MAGIC = 0x52585749;
    private static final int MESSAGE_MAGIC = 0x5258574d;
    private static final String ITEM_SUFFIX = ".item";
    private static final String MESSAGE_SUFFIX = ".msg";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private static final Map<String, SharedFolder> FOLDERS = new HashMap<>();
    private static final AtomicLong MESSAGE_SEQUENCE = new AtomicLong();
    private static final AtomicInteger REQUEST_IDS = new AtomicInteger(1);

    private final File dataDir;
    private final File assetsDir;
    private final File nodesDir;
    private final File messagesDir;
    private final List<DataWatch> dataWatches = new CopyOnWriteArrayList<>();
    private final Map<String, MessageNode> localNodes = new ConcurrentHashMap<>();

    private SharedFolder(File root) {
        dataDir = new File(root, "data");
        assetsDir = new File(root, "assets");
        nodesDir = new File(root, "nodes");
        messagesDir = new File(root, "messages");
    }

    /** The folder named by the settings now; one instance per folder in a process. */
    static synchronized SharedFolder get() {
        File root = resolveRoot();
        String key;
        try {
            key = root.getCanonicalPath();
        } catch (IOException e) {
            key = root.getAbsolutePath();
        }
        SharedFolder folder = FOLDERS.get(key);
        if (folder == null) {
            folder = new SharedFolder(new File(key));
            FOLDERS.put(key, folder);
        }
        return folder;
    }

    private static File resolveRoot() {
        String dir = System.getProperty("rxwear.dir");
        if (dir == null || dir.isEmpty()) {
            dir = System.getenv("RXWEAR_DIR");
        }
        if (dir == null || dir.isEmpty()) {
            return new File(System.getProperty("java.io.tmpdir"), "rxwear");
        }
        return new File(dir);
    }

    static boolean matches(String filterPath, int filterType, String path) {
        return filterType == DataApi.FILTER_PREFIX ? path.startsWith(filterPath) : path.equals(filterPath);
    }

    // Data items

    FolderDataItem putItem(String sourceNodeId, String path, byte[] data,
            Map<String, String> assetDigests) throws IOException {
        FolderDataItem item = new FolderDataItem(UUID.randomUUID().toString(), sourceNodeId, path,
                data, assetDigests);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(ITEM_MAGIC);
        out.writeUTF(item.token());
        out.writeUTF(sourceNodeId);
        out.writeUTF(path);
        out.writeInt(data.length);
        out.write(data);
        out.writeInt(assetDigests.size());
        for (Map.Entry<String, String> asset : assetDigests.entrySet()) {
            out.writeUTF(asset.getKey());
            out.writeUTF(asset.getValue());
        }
        out.flush();
        writeAtomically(itemFile(path), bytes.toByteArray());
        for (DataWatch watch : dataWatches) {
            watch.offer(item);
        }
        return item;
    }

    /** The item stored under the path, or null. */
    FolderDataItem readItem(String path) throws IOException {
        return readItem(itemFile(path));
    }

    /** The item in the file, or null when there is no such file (any more). */
    FolderDataItem readItem(File file) throws IOException {
        byte[] bytes = readOrNull(file);
        if (bytes == null) {
            return null;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        if (in.readInt() != ITEM_MAGIC) {
            throw new IOException("Not a data item of the RxWear stand-in: " + file);
        }
        String token = in.readUTF();
        String sourceNodeId = in.readUTF();
        String path = in.readUTF();
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        int assetCount = in.readInt();
        Map<String, String> assetDigests = new LinkedHashMap<>();
        for (int i = 0; i < assetCount; i++) {
            assetDigests.put(in.readUTF(), in.readUTF());
        }
        return new FolderDataItem(token, sourceNodeId, path, data, assetDigests);
    }

    /** The item files a listener of the path looks at (a literal path's file may not exist). */
    List<File> itemFiles(String path, int filterType) {
        if (filterType != DataApi.FILTER_PREFIX) {
            return Collections.singletonList(itemFile(path));
        }
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(ITEM_SUFFIX) && !name.startsWith("."));
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }

    /** Identifies one version of a file: replacing it changes the file key or the time. */
    static String stamp(File file) throws IOException {
        try {
            BasicFileAttributes attributes = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
            return attributes.fileKey() + "/" + attributes.lastModifiedTime() + "/" + attributes.size();
        } catch (NoSuchFileException e) {
            return "";
        }
    }

    void addWatch(DataWatch watch) {
        dataWatches.add(watch);
    }

    void removeWatch(DataWatch watch) {
        dataWatches.remove(watch);
    }

    private File itemFile(String path) {
        return new File(dataDir, encode(path) + ITEM_SUFFIX);
    }

    // Assets

    /**
     * Puts the asset's bytes in the folder and returns their digest. An asset that already has a
     * digest was read back from an item, so its bytes are already here.
     */
    String storeAsset(Asset asset) throws IOException {
        if (asset.getDigest() != null) {
            return asset.getDigest();
        }
        // zza() hands out the bytes given to Asset.createFromBytes; the AAR has no public getter.
        byte[] bytes = asset.zza();
        if (bytes == null) {
            throw new IllegalArgumentException(
                    "Only assets made with Asset.createFromBytes or read from a data item are supported: " + asset);
        }
        String digest = sha1Hex(bytes);
        File file = assetFile(digest);
        if (!file.isFile()) {
            writeAtomically(file, bytes);
        }
        return digest;
    }

    /** The stored file of the asset, stored first when the asset holds its bytes itself. */
    File assetFile(Asset asset) throws IOException {
        File file = assetFile(storeAsset(asset));
        if (!file.isFile()) {
            throw new FileNotFoundException("No asset with digest " + asset.getDigest() + " in " + assetsDir);
        }
        return file;
    }

    private File assetFile(String digest) {
        return new File(assetsDir, encode(digest));
    }

    // Messages

    /**
     * Delivers the message to every other node that listens: directly to the ones of this process,
     * through their message folder to the others. Returns how many nodes it went to.
     */
    int sendMessage(String sourceNodeId, String path, byte[] data) throws IOException {
        int requestId = REQUEST_IDS.getAndIncrement();
        int delivered = 0;
        Set<String> local = new HashSet<>();
        for (MessageNode node : localNodes.values()) {
            local.add(node.nodeId());
            if (!node.nodeId().equals(sourceNodeId)) {
                node.deliver(new FolderMessageEvent(requestId, path, data, sourceNodeId));
                delivered++;
            }
        }
        File[] nodeFiles = nodesDir.listFiles();
        if (nodeFiles == null) {
            return delivered;
        }
        long now = System.currentTimeMillis();
        for (File nodeFile : nodeFiles) {
            String nodeId = nodeFile.getName();
            if (nodeId.startsWith(".") || nodeId.equals(sourceNodeId) || local.contains(nodeId)) {
                continue;
            }
            long age = now - nodeFile.lastModified();
            if (age > NODE_FORGET_MS) {
                forgetNode(nodeId);
            } else if (age <= NODE_ALIVE_MS && inboxDir(nodeId).isDirectory()) {
                writeMessage(nodeId, sourceNodeId, requestId, path, data);
                delivered++;
            }
        }
        return delivered;
    }

    void registerNode(MessageNode node) throws IOException {
        localNodes.put(node.nodeId(), node);
        File inbox = inboxDir(node.nodeId());
        if (!inbox.isDirectory() && !inbox.mkdirs() && !inbox.isDirectory()) {
            throw new IOException("Cannot create " + inbox);
        }
        writeAtomically(nodeFile(node.nodeId()), new byte[0]);
    }

    void unregisterNode(MessageNode node) {
        localNodes.remove(node.nodeId());
        forgetNode(node.nodeId());
    }

    /** Marks the node as still listening. */
    void touchNode(String nodeId) throws IOException {
        File file = nodeFile(nodeId);
        if (!file.setLastModified(System.currentTimeMillis())) {
            writeAtomically(file, new byte[0]);
        }
    }

    /** Takes the messages waiting for the node, oldest first, deleting their files. */
    List<MessageEvent> takeMessages(String nodeId) throws IOException {
        File inbox = inboxDir(nodeId);
        String[] names = inbox.list((dir, name) -> name.endsWith(MESSAGE_SUFFIX) && !name.startsWith("."));
        if (names == null || names.length == 0) {
            return Collections.emptyList();
        }
        Arrays.sort(names);
        List<MessageEvent> events = new ArrayList<>();
        for (String name : names) {
            File file = new File(inbox, name);
            byte[] bytes = readOrNull(file);
            if (bytes == null) {
                continue;
            }
            Files.deleteIfExists(file.toPath());
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            if (in.readInt() != MESSAGE_MAGIC) {
                throw new IOException("Not a message of the RxWear stand-in: " + file);
            }
            String sourceNodeId = in.readUTF();
            int requestId = in.readInt();
            String path = in.readUTF();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            events.add(new FolderMessageEvent(requestId, path, data, sourceNodeId));
        }
        return events;
    }

    private void writeMessage(String nodeId, String sourceNodeId, int requestId, String path,
            byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(MESSAGE_MAGIC);
        out.writeUTF(sourceNodeId);
        out.writeInt(requestId);
        out.writeUTF(path);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
        String name = String.format("%013d-%09d-%s%s", System.currentTimeMillis(),
                MESSAGE_SEQUENCE.getAndIncrement() % 1000000000L, UUID.randomUUID(), MESSAGE_SUFFIX);
        writeAtomically(new File(inboxDir(nodeId), name), bytes.toByteArray());
    }

    private void forgetNode(String nodeId) {
        nodeFile(nodeId).delete();
        File inbox = inboxDir(nodeId);
        File[] files = inbox.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        inbox.delete();
    }

    private File nodeFile(String nodeId) {
        return new File(nodesDir, encode(nodeId));
    }

    private File inboxDir(String nodeId) {
        return new File(messagesDir, encode(nodeId));
    }

    // Files

    private static byte[] readOrNull(File file) throws IOException {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (NoSuchFileException e) {
            return null;
        }
    }

    /** Writes a hidden temporary file and renames it, so readers never see half a file. */
    private static void writeAtomically(File target, byte[] bytes) throws IOException {
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Cannot create " + dir);
        }
        File temp = new File(dir, "." + target.getName() + "." + UUID.randomUUID() + ".tmp");
        try {
            Files.write(temp.toPath(), bytes);
            try {
                Files.move(temp.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE,
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (AtomicMoveNotSupportedException e) {
                Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            Files.deleteIfExists(temp.toPath());
        }
    }

    /**
     * A file name for any string: letters, digits, '-' and '_' stay, other UTF-8 bytes become %XX.
     * Names that would get too long become '~' and the SHA-1 of the string.
     */
    static String encode(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        StringBuilder name = new StringBuilder();
        for (byte b : utf8) {
            char c = (char) (b & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_') {
                name.append(c);
            } else {
                name.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
            }
        }
        return name.length() > 180 ? "~" + sha1Hex(utf8) : name.toString();
    }

    private static String sha1Hex(byte[] bytes) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return hex.toString();
    }
}
