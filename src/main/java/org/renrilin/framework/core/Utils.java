/*
 * Static helpers for records keyed by enum columns. They build column identifiers, copy values
 * between two column enums by position and choose short or long captions. They also list a class
 * with its superclasses for dialog size lookup, and save or restore one object with
 * gzip-compressed Java serialization.
 */
package org.renrilin.framework.core;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.renrilin.framework.i18n.NlsColumns;
import org.renrilin.framework.records.Common;
import org.apache.commons.lang.ClassUtils;

@SuppressWarnings("unchecked")
public class Utils {

	public static void printMap(Map map) {
		for (Object key : map.keySet())
			System.out.println(key + "\t\t\t" + map.get(key));
	}
	
	// Copies values between two record enums, pairing their constants by position
	public static Map convertMapToMap(Class recordSource, Class recordTarget, Map mapSource) {
		Map map = new HashMap();
		// EnumSet iterates in declaration order, so the n-th source constant pairs with the n-th
		// target constant, e.g. Source.A with Target.X.
		EnumSet esSource = EnumSet.allOf(recordSource);
		EnumSet esTarget = EnumSet.allOf(recordTarget);
		Iterator iteratorTarget = esTarget.iterator();
		for (Object objectSource : esSource) {
			// A target with fewer constants than the source makes next throw
			// NoSuchElementException; extra target constants are left out.
			Enum enTarget = (Enum)iteratorTarget.next();  
			map.put(Utils.getColumnIdentifier(enTarget), mapSource.get(Utils.getColumnIdentifier((Enum)objectSource)));
		}
		return map;
	}
	
	public static String getColumnIdentifier(Enum enumColumn) {
		// E.g. constant NAME of an enum named Person gives "Person.NAME".
		return new StringBuilder(enumColumn.getClass().getSimpleName()).append(".").append(enumColumn.name()).toString();
	}

	public static Class getRecord(Enum column) {
		return column.getClass();
	}
	
	public static String buildText(Enum enumColumn, Class classRecord) {
		String text;
		// A null record class or Common gives the short caption; any other record class gives the
		// long one.
		if (classRecord != null && classRecord != Common.class)
			text = NlsColumns.getTextLong(enumColumn);
        else
        	text = NlsColumns.getText(enumColumn);
		return text;
	}
	
	public static List<Class> getSuperclasses(Class dialogClass) {
		List<Class> listSuperclasses = new ArrayList<Class>();
		listSuperclasses.add(dialogClass);
		// The class itself comes first, then its superclasses nearest first, so a lookup that
		// walks this list takes the most specific entry.
		listSuperclasses.addAll(ClassUtils.getAllSuperclasses(dialogClass));
		return listSuperclasses;
	}
	
	public static void saveObject(Object object, String fileName) throws IOException {
		try (FileOutputStream fileOutputStream = new FileOutputStream(fileName);
				ObjectOutputStream  objectOutputStream  = new ObjectOutputStream(new GZIPOutputStream(fileOutputStream))) {
			objectOutputStream.writeObject(object);
		}
	}
	
	public static Object restoreObject(String fileName) throws ClassNotFoundException, IOException {
		try (FileInputStream fileInputStream = new FileInputStream(fileName);
				ObjectInputStream objectInputStream = new ObjectInputStream(new GZIPInputStream(fileInputStream))) {
	    	return objectInputStream.readObject();
		} catch (FileNotFoundException e) {
			// A missing file gives null instead of an exception; other read or class errors still
			// propagate.
			return null;
		}
	}
}
