package stubs.mongo;

import java.util.List;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.MongoVersion;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-in for the MongoDB server, which cannot be installed here: an in-memory mongo-java-server
 * that listens on 127.0.0.1:27017 (or the host and port given as arguments) until stopped.
 * It reports MongoDB 4.2 (wire version 8), the oldest that the program's driver accepts.
 */
public class MongoStandIn {

    public static void main(String[] args) throws InterruptedException {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 27017;
        MongoVersion mongo42 = new MongoVersion() {
            public List<Integer> getVersionArray() {
                return List.of(4, 2, 0);
            }

            public int getWireVersion() {
                return 8;
            }
        };
        MongoServer server = new MongoServer(new MemoryBackend().version(mongo42));
        server.bind(host, port);
        System.out.println("MongoDB stand-in listening on " + host + ":" + port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdownNow));
        Thread.currentThread().join();
    }
}
