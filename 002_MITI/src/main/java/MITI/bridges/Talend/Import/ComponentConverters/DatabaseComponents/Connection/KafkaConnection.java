/*
 * Describes a Kafka source as a file-type store. It reads the broker list and topic from the
 * component node and resolves context references through the context processor.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

import java.util.Arrays;
import java.util.List;

public class KafkaConnection extends AbstractConnectionProperties {


    public static String KAFKA_FOLDER_TYPE = "KafkaConnection";

    public KafkaConnection(AbstractComponentConverter componentConverter) {
        super(componentConverter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        return null;
    }

    @Override
    protected int getConnectionNameMask() {
        return 0;
    }

    public String getSystemType() {
        return "FILE";
    }

    @Override
    public byte getStoreType() {
        return 2;
    }

    @Override
    public String getNativeType() {
        return KAFKA_FOLDER_TYPE;
    }

    /**
     * The resolved BROKER_LIST is split on commas without trimming, so "h1:9092, h2:9092" gives "
     * h2:9092" with a leading space. The returned list is fixed-size.
     */
    public List<String> getBrokerList() {
        String value = _node.getParameter("BROKER_LIST").getValue();
        return Arrays.asList(contextProcessor.parseContextEntries(_node, value).split(","));
    }

    public String getTopic() {
        String value = _node.getParameter("KAFKA_TOPIC").getValue();
        return contextProcessor.parseContextEntries(_node, value);
    }
}
