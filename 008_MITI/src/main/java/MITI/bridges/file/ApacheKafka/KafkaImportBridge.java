/*
 * Imports a Kafka cluster's topics as a directory-structure model. It samples messages into a
 * temporary folder and then runs the inherited file-system import over that folder. run reads the
 * bridge options and may first seed topics from a local directory through a producer. It then
 * assigns a consumer to every partition of each matching topic, rewinds to offset 0, and writes
 * message values as .dat files, one subdirectory per topic. The file-system stage profiles those
 * files, saves the models it finds and lifts the temp folder's children under the root folder;
 * test and browse reuse makeKafkaProperties only to connect and list topics.
 */
package MITI.bridges.file.ApacheKafka;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.filesystem.DirectoryStructureBuilder;
import MITI.bridges.filesystem.ImportBridge;
import MITI.bridges.filesystem.ImportOptions;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.bridges.filesystem.processor.FileSystemProcessor;
import MITI.bridges.filesystem.walker.FilesIterator;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRApacheKafka.MBI_KAFKA;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileUtil;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.PartitionInfo;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.serialization.Serdes;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class KafkaImportBridge extends ImportBridge
{
   /**
    * Number of further empty one-second polls tolerated before sampling stops; it is reset
    * whenever a poll returns records. Trace: 3 → 2 → 1 → 0, and the next empty poll breaks, so
    * four consecutive empty polls end the loop.
    */
   final static int imcMaxCntIdleAttempt = 3;

   ////////////////////////////////////////////////

   private class MappedTopic {
      /**
       * Topic name as reported by the cluster, also used as the prefix of each stored message file
       * name.
       */
      public String  imvTopicName;
      /**
       * Subdirectory of the temporary data directory that receives this topic's files; run creates
       * it before mapping the topic.
       */
      public File    imvDataDir;
      /**
       * Records accepted for this topic so far, starting at 0. It is compared with the per-topic
       * limit and also gives the 1-based file name suffix. Records with a null value are counted
       * but not written, so suffixes can skip numbers.
       */
      public int     imvCnt;

      public MappedTopic(String aTopicName, File aDataDir) {
         imvTopicName = aTopicName;
         imvDataDir = aDataDir;
      }
   }
   /////////////////////////////////////////////////////////////

   private MIRMixManager imvManager = null;
   /**
    * Set in run together with imvManager; getCacheManager passes both to each CacheManager, so
    * before run assigns them it passes nulls.
    */
   private MIMBCache     imvCache = null;

   /***
    * finds the folder whose name starts with the given prefix
    *
    * @param aFolder         root folder
    * @param aKafkaRoot      name prefix to look for
    * @return the matching folder or null
    */
   MIRFolder findFolderByName(MIRFolder aFolder, String aKafkaRoot) {
      // Depth-first, pre-order search: the folder itself is tested first, then each child that
      // passes the type check, in the set's sort order, and the first match is returned. In run
      // the prefix is the same string given to makeTempDir, so this locates the temp directory's
      // folder.
      if(aFolder.getName().startsWith(aKafkaRoot))
         return aFolder;

      // The raw double cast turns the untyped contents collection into a typed sorted set so it
      // can be iterated.
      for (MIRFolderContent lChild : (SortedSet<MIRFolderContent>) (SortedSet) aFolder.getFolderContents()) {
         if (lChild.isInstanceOf((short) 157)) {
            // lChild is reused for the recursive result; null means no match in that subtree, and
            // the search moves to the next sibling.
            lChild = findFolderByName((MIRFolder) lChild,aKafkaRoot);
            if(lChild != null)
               return (MIRFolder) lChild;
         }
      }
      return null;
   }

   /**
    * Replaces every character other than letters, digits, '.', '_' and '-' with '_', keeping the
    * length. For example, "my topic#1" becomes "my_topic_1", and an empty name gives an empty
    * string. isLetterOrDigit also accepts non-ASCII letters, so they pass unchanged.
    */
   private static String makeTopicName(String aFileName) {
      String lResult = "";
      for (int i = 0; i < aFileName.length(); i++) {
         char c = aFileName.charAt(i);
         c = !(Character.isLetterOrDigit(c) || '.' == c || '_' == c || '-' == c) ? '_' : c;
         lResult += c;
      }
      return lResult;
   }

   /**
    * Seeds the cluster from a local directory. Each subdirectory becomes a topic, named through
    * makeTopicName, and each file inside it is sent as one message whose value is the file's
    * bytes. Plain files at the top level are ignored, and a non-directory path only logs. run
    * closes the producer afterwards, which waits for the asynchronous sends to finish.
    */
   private static void loadTopics(Producer<byte[], byte[]> aProducer, File aInitDir) throws IOException {
      BLIB.DBG_DEBUG.log("Upload topics from: '" + aInitDir.getPath() + "'");
      if (aInitDir.isDirectory()) {
         File[] lFileList = aInitDir.listFiles();
         for (int i = 0; i < lFileList.length; i++) {
            if (lFileList[i].isDirectory()) {
               String lTopicName = makeTopicName(lFileList[i].getName());
               BLIB.DBG_DEBUG.log("\tFound topic: '" + lTopicName + "'");


               File[] lTopicStorage = lFileList[i].listFiles();

               for (int j = 0; j < lTopicStorage.length; j++) {
                  BLIB.DBG_DEBUG.log("\t\tUpload message file[" + j + "]:'" + lTopicStorage[j].getName() + "'");
                  try (InputStream lMessage = new FileInputStream(lTopicStorage[j])) {
                     byte[] lBytes = new byte[lMessage.available()];
                     lMessage.read(lBytes);
                     // The record carries no key, only the file content as its value.
                     aProducer.send(new ProducerRecord<byte[], byte[]>(lTopicName, lBytes));
                  }
               }
            }
         }
      } else {
         BLIB.DBG_DEBUG.log("The init path is not directory: " + aInitDir);
      }
   }

   /**
    * Builds one property set shared by the producer, the consumer, test and browse. It sets
    * byte-array serializers and deserializers for keys and values, a fixed group id with
    * auto-commit off so no offsets are committed, and earliest reset. SSL settings are added only
    * for a non-empty user; otherwise the client's default plaintext protocol applies.
    */
   Properties makeKafkaProperties(String aBootstrapServers, String aUser, String aPassword,
                                  String aKeyStorePassword) {
      Properties props = new Properties();

      props.put("bootstrap.servers",          aBootstrapServers);
      props.put("application.id",             "kafka-import-bridge_01");
      props.put("group.id",                   "kafka-import-bridge");
      props.put("enable.auto.commit",         "false");
      props.put("auto.offset.reset",          "earliest");
      props.put("request.timeout.ms",         "60000");
      // The consumer must poll at least this often; run's loop polls with a one-second timeout.
      props.put("max.poll.interval.ms",       "10000");
      props.put("auto.offset.reset",          "earliest");
      props.put("key.serializer",             "org.apache.kafka.common.serialization.ByteArraySerializer");
      props.put("value.serializer",           "org.apache.kafka.common.serialization.ByteArraySerializer");
      props.put("key.deserializer",           "org.apache.kafka.common.serialization.ByteArrayDeserializer");
      props.put("value.deserializer",         "org.apache.kafka.common.serialization.ByteArrayDeserializer");
      props.put("default.key.serde",          Serdes.String().getClass());
      props.put("default.value.serde",        Serdes.String().getClass());

      if(!aUser.isEmpty()) {
         // java.home is the running JRE, whose lib/security directory holds its trust stores.
         File lSecurityDir = new File(System.getProperty("java.home"), "lib/security");

         // first use the local 'jssecacerts', if it exists
         File lTrustStore = new File(lSecurityDir, "jssecacerts");

         // if 'jssecacerts' doesn't exist, use the 'cacerts' file
         if (!lTrustStore.exists() || !lTrustStore.isFile())
            lTrustStore = new File(lSecurityDir, "cacerts");

         props.put("security.protocol", "SSL");
         props.put("ssl.truststore.location", lTrustStore.getAbsolutePath());
         props.put("sasl.jaas.config", "org.apache.kafka.common.security.plain.PlainLoginModule required");
         props.put("username", aUser);
         props.put("password", aPassword);
         props.put("ssl.truststore.password", aKeyStorePassword);
      }
      return props;
   }


   /**
    * Drives the whole import, and the order matters. The file-system stage reads the directory the
    * Kafka stage fills, and the partition filter built while assigning topics goes into
    * ImportOptions. Any exception other than MIRException inside the try is wrapped in a
    * MIRException whose message joins the messages of the whole cause chain.
    */
   @Override
   public MIRDirectoryStructureModel run(BridgeOptions aImportOptions, MIRMixManager aManager) throws MIRException {
      BLIB.DBG_DEBUG.log("Started Kafka import bridge");
      // Sets the log4j root level to OFF process-wide, suppressing output routed through the root
      // logger.
      Logger.getRootLogger().setLevel(Level.OFF);

      // Only the bootstrap servers option is requested as required; the optional values are
      // trimmed directly.
      String lBootstrapServers = aImportOptions.getValue(MBI_KAFKA.PRM_BOOTSTRAP_SERVERS, true).trim();
      String lUser = aImportOptions.getValue(MBI_KAFKA.PRM_USER, false).trim();
      String lPassword = aImportOptions.getValue(MBI_KAFKA.PRM_PASSWORD, false).trim();
      String lKeyStorePassword = aImportOptions.getValue(MBI_KAFKA.PRM_KEYSTORE_PASSWORD, false).trim();
      String lTopicsPattern = aImportOptions.getValue(MBI_KAFKA.PRM_TOPICS_PATTERN, false).trim();
      String lNumberOfMessages = aImportOptions.getValue(MBI_KAFKA.PRM_NUMBER_OF_MSSGS, false).trim();
      String lMiscellaneous = aImportOptions.getValue(MBI_KAFKA.PRM_MISCELLANEOUS, false).trim();

      // An empty count means 1000 messages per topic. parseInt runs before the try block, so a
      // non-numeric count escapes as a NumberFormatException rather than a MIRException.
      if (lNumberOfMessages.isEmpty())
         lNumberOfMessages = "1000";

      int lMaxPerTopic = Integer.parseInt(lNumberOfMessages);
      String lPartitionsFilter = "";
      MIRBridgeLib.GlobMatcher lGlobMatcher = new MIRBridgeLib.GlobMatcher(lTopicsPattern);

      try {
         Properties props = makeKafkaProperties(lBootstrapServers,lUser,lPassword,lKeyStorePassword);

         // Text starting with "-init" seeds topics first. Every "-init" occurrence is removed and
         // the trimmed rest is the seed directory, so "-init /data/seed" loads /data/seed. The
         // full miscellaneous string is still passed to ImportOptions and FileSystemProcessor
         // later.
         if(lMiscellaneous.startsWith("-init")) {
            Producer<byte[], byte[]> lProducer = new KafkaProducer(props);
            loadTopics(lProducer, new File(lMiscellaneous.replace("-init","").trim()));
            lProducer.close();
         }

         // The directory is emptied and recreated so files left by an earlier run with the same
         // servers are not imported. deleteOnExit removes a directory only if it is empty at JVM
         // exit.
         File lDataDir = MIRBridgeLib.makeTempDir(lBootstrapServers.replace(":","_"));
         FileUtil.fullyDelete( lDataDir);
         lDataDir.mkdir();
         lDataDir.deleteOnExit();

         MBI_KAFKA.MSG_DBG.log("Temporary directory: " + lDataDir);

         // try-with-resources closes the consumer before the file-system stage starts.
         try (KafkaConsumer<byte[], byte[]> consumer = new KafkaConsumer(props)) {
            Map<String, MappedTopic> lMappedTopics = new TreeMap<>();
            List<TopicPartition> lPartitions = new ArrayList<>();

            Map<String, List<PartitionInfo>> lAllTopics =
                  consumer.listTopics();

            MBI_KAFKA.MSG_DBG.log("Topics: Found - " + lAllTopics.size() + " topics: ");
            for (String lTopic : lAllTopics.keySet()) {
               // The internal __consumer_offsets topic is excluded even when the pattern matches
               // it.
               if (lGlobMatcher.match(lTopic) && !lTopic.equals("__consumer_offsets")) {

                  MBI_KAFKA.MSG_DBG.log("\tAssign: " + lTopic);

                  File lTopicDataDir = new File(lDataDir, lTopic);

                  // mkdir returns false if the directory already exists or cannot be created. Such
                  // topics are logged and neither mapped nor assigned, so none of their records
                  // are stored.
                  if (lTopicDataDir.mkdir()) {
                     lMappedTopics.put(lTopic, new MappedTopic(lTopic, lTopicDataDir));

                     lPartitionsFilter += (lPartitionsFilter.isEmpty() ? "" : ";") + "[" + lTopic + "]/*";

                     // Partitions are assigned explicitly rather than subscribed, so group
                     // management does not split them and this one consumer reads every partition
                     // of each mapped topic.
                     for (PartitionInfo info : consumer.partitionsFor(lTopic)) {
                        lPartitions.add(new TopicPartition(info.topic(), info.partition()));
                     }
                  } else {
                     MBI_KAFKA.MSG_DBG.log("Can't create topic dir:" + lTopicDataDir.getPath());
                  }
               } else {
                  MBI_KAFKA.MSG_DBG.log("\tSkipp: " + lTopic);
               }
            }

            if(!lPartitions.isEmpty()) {
               consumer.assign(lPartitions);
               Set<TopicPartition> lAssigmentSet = consumer.assignment();

               for (TopicPartition topicPartition : lAssigmentSet) {
                  // Offset 0 starts each partition from its beginning; if that offset is gone, the
                  // earliest reset policy applies.
                  consumer.seek(topicPartition, 0);
               }

               int cntIdleAttempts = imcMaxCntIdleAttempt;

               // the loop ends when every topic reached its limit or polling stays idle
               for (int cntData = 0; cntData < Integer.parseInt(lNumberOfMessages); ) {
                  ConsumerRecords<byte[], byte[]> records = consumer.poll(1000);

                  if (records.count() > 0) {
                     cntIdleAttempts = imcMaxCntIdleAttempt;

                     Iterator<ConsumerRecord<byte[], byte[]>> lRecIterator = records.iterator();
                     while (lRecIterator.hasNext()) {
                        ConsumerRecord<byte[], byte[]> lRec = lRecIterator.next();

                        String lRecTopic = lRec.topic();
                        MappedTopic lMTopic = lMappedTopics.get(lRecTopic);

                        // Records of a topic already at its limit are dropped, but polling goes on
                        // while any topic is still under its limit.
                        if (lMTopic != null && lMTopic.imvCnt < lMaxPerTopic) {
                           lMTopic.imvCnt++;

                           byte[] lValue = lRec.value();

                           if (lValue != null) {
                              // For topic "orders" and its third accepted record the file is
                              // orders_3.dat inside the orders subdirectory.
                              File lTopicStorageFile = new File(lMTopic.imvDataDir, lRecTopic + "_" + lMTopic.imvCnt + ".dat");

                              OutputStream lOut = new FileOutputStream(lTopicStorageFile);
                              lOut.write(lValue);
                              lOut.close();
                              MBI_KAFKA.MSG_DBG.log("Stored message:" + lTopicStorageFile.getName());
                           }
                        }
                     }

                  } else {         // no records found in 1000ms
                     if (0 < cntIdleAttempts)
                        cntIdleAttempts--;
                     else
                        break;
                  }

                  // The scan stops with true at the first topic still under the limit. For
                  // example, with a limit of 1000, topic a at 1000 and b at 400, it stops at b and
                  // polling continues; when all topics reach the limit, the loop breaks.
                  boolean lCheckForExit = false;
                  for (String lTopic : lMappedTopics.keySet()) {
                     MappedTopic lMTopic = lMappedTopics.get(lTopic);
                     if (lMTopic != null) {
                        lCheckForExit = lMTopic.imvCnt < lMaxPerTopic;
                        if (lCheckForExit) break;
                     }
                  }

                  if (!lCheckForExit) break;
               }

               for (String lTopic : lMappedTopics.keySet()) {
                  MappedTopic lMTopic = lMappedTopics.get(lTopic);
               }

            } else {
               // Reached when no topic matched or no matching topic's directory could be created;
               // the import still runs over the empty temp directory.
               MBI_KAFKA.MSG_NO_TOPICS.log(lTopicsPattern);
            }
         }

         MBI_KAFKA.MSG_DBG.log("Partition directories: " + lPartitionsFilter);

         ////////////////////////////////////////////////
         imvManager = aManager;
         imvCache = new MIMBCache("KafkaImportBridge",
                                   lBootstrapServers,
                                   7, 0);

         // Points the inherited file-system import at the temp directory, limited by the
         // partitions filter built above.
         ImportOptions lImportOptions = new ImportOptions();
         lImportOptions.setMiscellaneous(lMiscellaneous);
         lImportOptions.setFolderRootPath(lDataDir.getAbsolutePath());
         lImportOptions.setPartitionsFilter(lPartitionsFilter);

         setHadoopConfigFromMisc(lImportOptions);
         setOptions(lImportOptions);

         directoryBuilder = new DirectoryStructureBuilder(
                 imvManager,
                 generateMetadataOrigin(),
                 lImportOptions.getRootElementName(),
                 lImportOptions
         );

         // Resolving the local host name can throw UnknownHostException, which the generic catch
         // wraps.
         FileSystemProcessor lFileProcessor = new FileSystemProcessor(InetAddress.getLocalHost().getHostName(), lMiscellaneous, logger, this);

         // The walk uses the Configuration returned by getHadoopConfiguration.
         filesIterator = new FilesIterator(lFileProcessor, lImportOptions, getHadoopConfiguration());
         filesIterator.iterate(lImportOptions.getRootFolderPath());

         // merge all equal partitions
         mergePartitions();

         MIRFolder lRootFolder = directoryBuilder.buildFakeRootFolder();
         MIRDirectoryStructureModel lDirectoryStructureModel = directoryBuilder.getDirectory();
         lDirectoryStructureModel.setName(lBootstrapServers);

         MIRMetadataOrigin lMetadataOrigin = lDirectoryStructureModel.getMetadataOrigin();
         if (null != lMetadataOrigin) {
            lMetadataOrigin.setProfileId(ProfileIds.APACHEKAFKA__CLUSTER);
         }

         // Collects objects of the given type code during a depth traversal. Each one with an
         // attached model is saved through the manager, and that in-memory model is then deleted.
         ObjectCollector lModels = new ObjectCollector(new short[]{295});
         lDirectoryStructureModel.depthTraversal(lModels);

         for (MIRStoreContent lModel : (Set<MIRStoreContent>) (Set) lModels.getObjects()) {

            if (lModel.getModel() != null) {
               imvManager.saveModel(lModel);

               MIRModel lObj = lModel.getModel();
               if (lObj != null) lObj.delete();
            }
         }

         //построить дерево файлов
         for (MIRFolderContent lChild : (SortedSet<MIRFolderContent>) (SortedSet) lDirectoryStructureModel.getFolderContents()) {
            // Top-level folders are searched for the temp directory's folder. Its children are
            // moved up to the root folder and the emptied folder is deleted, so topics appear
            // directly under the root.
            if (lChild.isInstanceOf((short) 157)) {
               MIRFolder lSubRootFolder = findFolderByName((MIRFolder) lChild, lBootstrapServers.replace(":","_"));
               if (lSubRootFolder != null) {
                  // Children are copied into a list first so the loop below does not change the
                  // set it is iterating.
                  List<MIRFolderContent> lChildren = new ArrayList<>();

                  for (MIRFolderContent lSubChild : (SortedSet<MIRFolderContent>) (SortedSet) lSubRootFolder.getFolderContents()) {
                     lChildren.add(lSubChild);
                  }
                  for (MIRFolderContent lSubChild : lChildren) {
                     lSubRootFolder.removeFolderContent(lSubChild);
                     lRootFolder.addFolderContent(lSubChild);
                  }
                  lSubRootFolder.delete();
               }
            }
         }

         imvManager.saveDirectoryStructure(lDirectoryStructureModel);

         return directoryBuilder.getDirectory();
      } catch(MIRException lE) {
         throw lE;
      } catch (Exception aE) {
         // Joins cause messages with newlines: an exception "x" caused by one with message "y"
         // gives "x\ny", and a null message appears as "null".
         String lMsg = "";
         Throwable lCause = aE;
         while(null != lCause) {
            lMsg += (lMsg.isEmpty() ? "" : "\n") + lCause.getMessage();
            lCause = lCause.getCause();
         }
         throw new MIRException(lMsg, aE);
      }
   }

   /**
    * Returns a fresh default Configuration on each call; no bridge option is applied here.
    */
   public Configuration getHadoopConfiguration() {
      return new Configuration();
   }

   public CacheManager getCacheManager(MimbCacheObject aMimbCacheObject) {
      return new CacheManager(imvManager, imvCache, aMimbCacheObject);
   }

   /**
    * Builds the same properties as run and only lists topics. It returns true when listing
    * succeeds; otherwise it throws a MIRException with the original exception as its cause.
    */
   public boolean test(BridgeOptions aTestOptions) throws MIRException {
      Logger.getRootLogger().setLevel(Level.OFF);

      String lBootstrapServers = aTestOptions.getValue(MBI_KAFKA.PRM_BOOTSTRAP_SERVERS, true).trim();
      String lUser = aTestOptions.getValue(MBI_KAFKA.PRM_USER, false).trim();
      String lPassword = aTestOptions.getValue(MBI_KAFKA.PRM_PASSWORD, false).trim();
      String lKeyStorePassword = aTestOptions.getValue(MBI_KAFKA.PRM_KEYSTORE_PASSWORD, false).trim();

      Properties lProps = makeKafkaProperties(lBootstrapServers,lUser,lPassword,lKeyStorePassword);

      try {
         try (KafkaConsumer<byte[], byte[]> consumer = new KafkaConsumer(lProps)) {
            // listing the topics checks that the cluster is reachable
            consumer.listTopics();
         }
      } catch (Exception e){
         throw new MIRException(e.getMessage(),e);
      }

      return true;
   }

   /**
    * Returns a flat model with one folder per topic the cluster reports. No pattern filter and no
    * __consumer_offsets exclusion are applied, unlike run.
    */
   public MIRDirectoryStructureModel browse(String aPath, BridgeOptions aBrowseOptions) throws MIRException {
      Logger.getRootLogger().setLevel(Level.OFF);

      String lBootstrapServers = aBrowseOptions.getValue(MBI_KAFKA.PRM_BOOTSTRAP_SERVERS, true).trim();
      String lUser = aBrowseOptions.getValue(MBI_KAFKA.PRM_USER, false).trim();
      String lPassword = aBrowseOptions.getValue(MBI_KAFKA.PRM_PASSWORD, false).trim();
      String lKeyStorePassword = aBrowseOptions.getValue(MBI_KAFKA.PRM_KEYSTORE_PASSWORD, false).trim();

      MIRDirectoryStructureModel lDirectoryStructureModel = new MIRDirectoryStructureModel();
      lDirectoryStructureModel.addMetadataOrigin(generateMetadataOrigin());
      lDirectoryStructureModel.setName(lBootstrapServers);
      lDirectoryStructureModel.setImportDate(MIRDate.getCurrentDate());


      Properties lProps = makeKafkaProperties(lBootstrapServers,lUser,lPassword,lKeyStorePassword);

      try {
         try (KafkaConsumer<byte[], byte[]> lConsumer = new KafkaConsumer(lProps)) {
            Map<String, List<PartitionInfo>> lTopics = lConsumer.listTopics();

            MBI_KAFKA.MSG_DBG.log("Topics: Found - " + lTopics.size() + " topics: ");
            for (String lTopic : lTopics.keySet()) {
               MIRFolder lTopicFolder = new MIRFolder();

               lTopicFolder.setName(lTopic);
               // The topic name serves as both the display name and the native id.
               lTopicFolder.setNativeId(lTopic);
               lDirectoryStructureModel.addFolderContent(lTopicFolder);
            }
         }
      } catch (Exception e){
         throw new MIRException(e.getMessage(),e);
      }

      return lDirectoryStructureModel;
   }

}
