/*
 * Flexjson transformer that writes an ObjectIdentifier as a quoted string built by
 * ObjectIdentifierHelper; JsonUtil registers it for that class.
 */
package MITI.web.common.json;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;

import flexjson.transformer.AbstractTransformer;

public class JsonTransformer extends AbstractTransformer
{
	@Override
	public void transform(Object value) 
	{
		// Any other value writes nothing to the output.
		if( value instanceof ObjectIdentifier )
		{
			ObjectIdentifier objectIdentifier = (ObjectIdentifier)value;
			this.getContext().writeQuoted(ObjectIdentifierHelper.serializeObjectIdentifier(objectIdentifier));
		}
	}
}
