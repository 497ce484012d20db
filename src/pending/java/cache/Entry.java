/*
 * Per-key record for a disk cache. For each of cache.valueCount values it holds a length and the
 * clean and dirty file paths under cache.directory. getLengths renders those lengths as
 * space-separated text.
 */
package cache;

import java.io.File;

import ads.AdShowError;

public final class Entry {
 public final DiskCache cache;

 public final String key;

 public final long[] lengths;

 public final File[] cleanFiles;
 public final File[] dirtyFiles;
 public boolean ready;
 public AdShowError adShowError;
 public long sequence;

 public Entry(DiskCache cache, String key) {
  super();
  this.cache = cache;
  this.key = key;
  this.lengths = new long[cache.valueCount];
  this.cleanFiles = new File[cache.valueCount];
  this.dirtyFiles = new File[cache.valueCount];

  // Example: key "k" with valueCount 2 gives clean files "k.0" and "k.1" and dirty files "k.0.tmp"
  // and "k.1.tmp". The builder is cut back to "k." after each index so digits and suffixes don't
  // pile up.
  StringBuilder builder = new StringBuilder(key);
  builder.append('.');
  int length = builder.length();

  for(int i = 0; i < cache.valueCount; ++i) {
   builder.append(i);
   this.cleanFiles[i] = new File(cache.directory, builder.toString());
   builder.append(".tmp");
   this.dirtyFiles[i] = new File(cache.directory, builder.toString());
   builder.setLength(length);
  }

 }

 /**
  * Each length is preceded by a space, so lengths [3, 10] give " 3 10", and a valueCount of 0
  * gives an empty string.
  */
 public final String getLengths() {
  StringBuilder builder = new StringBuilder();
  long[] values = this.lengths;
  int count = values.length;

  for(int i = 0; i < count; ++i) {
   long value = values[i];
   builder.append(' ');
   builder.append(value);
  }

  return builder.toString();
 }
}
