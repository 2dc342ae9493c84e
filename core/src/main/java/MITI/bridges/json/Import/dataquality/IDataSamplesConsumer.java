package MITI.bridges.json.Import.dataquality;

/**
 * Takes the text of each sample document a samples provider writes.
 */
public interface IDataSamplesConsumer {

	void onObjectTextPrepared(String json);
}
