/*
 * Recognizes non-structural files by extension alone. A static list of 24 SupportedExtensions
 * values is filled once when the class loads, and isSimilar matches a file name against that list.
 * validateFormat accepts any reader without looking at file content, so matching the name is the
 * only test this class applies.
 */
package MITI.bridges.filesystem.proxy.nonstructural;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

import java.util.ArrayList;

public class FileFormatRecognizerNonStructural extends FileFormatRecognizer
{
	/**
	 * The list is static and shared by every instance. Only the static block below adds entries to
	 * it.
	 */
	static ArrayList<SupportedExtensions> commonExtensions = new ArrayList<>();

	static
	{
		commonExtensions.add(SupportedExtensions.PDF);
		commonExtensions.add(SupportedExtensions.DOC);
		commonExtensions.add(SupportedExtensions.RTF);
		commonExtensions.add(SupportedExtensions.HTML);
		commonExtensions.add(SupportedExtensions.CSS);
		commonExtensions.add(SupportedExtensions.JS);
		commonExtensions.add(SupportedExtensions.JAVA);
		commonExtensions.add(SupportedExtensions.PHP);
		commonExtensions.add(SupportedExtensions.JPEG);
		commonExtensions.add(SupportedExtensions.GIF);
		commonExtensions.add(SupportedExtensions.JPG);
		commonExtensions.add(SupportedExtensions.ICO);
		commonExtensions.add(SupportedExtensions.PNG);
		commonExtensions.add(SupportedExtensions.DWG);
		commonExtensions.add(SupportedExtensions.DOCX);
		commonExtensions.add(SupportedExtensions.PPT);
		commonExtensions.add(SupportedExtensions.PPTX);
		commonExtensions.add(SupportedExtensions.LOG);
		commonExtensions.add(SupportedExtensions.LOG_GZ);
		commonExtensions.add(SupportedExtensions.LOG_ZIP);
		commonExtensions.add(SupportedExtensions.LOG_SZ);
		commonExtensions.add(SupportedExtensions.LOG_LZ4);
		commonExtensions.add(SupportedExtensions.LOG_BZ2);
		commonExtensions.add(SupportedExtensions.MP3);
	}

	/**
	 * Returns true as soon as any entry's isExtensionOf matches the name and false when none
	 * match. The order of the entries therefore never changes the result.
	 */
	@Override
	public boolean isSimilar(String fileName)
	{
		// no polimorhics for Non structural
		for (SupportedExtensions ext : commonExtensions)
			if (ext.isExtensionOf(fileName))
				return true;

		return false;
	}

	/**
	 * Returns true for any reader, including null, because the reader is never read.
	 */
	public boolean validateFormat(MetadataReader reader)
	{
		return true;
	}
}
