package MITI.bridges.json.database.common;

import MITI.MIRException;

import java.io.PrintWriter;
import java.util.Set;

/**
 * Reads the documents of a JSON document database: the names of its collections (databases),
 * and the documents of one, written as a JSON array.
 */
public interface IJsonDocumentsLoader {

	Set<String> getAllCollectionsNames() throws MIRException;

	void saveJsonDocumentsToFile(String collection, PrintWriter writer);
}
