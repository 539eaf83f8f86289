/*
 * GuardedStringWriter is a TextWriter that appends written characters to a TextBuffer, which can
 * be read back with toString or getBuffer. Every write method checks the closed flag first, and
 * writeChars also validates the array range before appending. close goes through dispose(boolean),
 * which disposes the base writer and sets closed; toString and getBuffer have no closed check and
 * still work afterwards.
 */
package geo.layer.platform.compat.system.core.io;

import geo.layer.platform.compat.system.core.exceptions.ArgumentException;
import geo.layer.platform.compat.system.core.exceptions.ArgumentOutOfRangeException;
import geo.layer.platform.compat.system.core.exceptions.IteratorStateException;
import geo.layer.platform.compat.system.core.exceptions.NullArgumentException;
import geo.layer.platform.compat.system.core.text.Charsets;
import geo.layer.platform.compat.system.core.text.TextBuffer;
import geo.layer.platform.compat.system.core.util.Encoding;
import geo.layer.platform.compat.annotations.Annotation;

/**
 *
 * 提供一个将信息写入字符串的TextWriter。
 *
 *        将信息写入到StringBuilder中
 *
 */
@Annotation
public class GuardedStringWriter extends TextWriter
{
	/**
	 * 存储写入的字符串的地方。
	 */
	private TextBuffer writer;
	/**
	 * Set by dispose(boolean) and close; writeChars, writeString and writeChar throw
	 * IteratorStateException once it is true.
	 */
	private boolean closed;

	/**
	 * 初始化一个新的StringWriter实例
	 */
	public GuardedStringWriter()
	{
		this(new TextBuffer());
	}

	/**
	 * 初始化一个新的StringWriter实例，它对指定的字符串构建器具有写入功能。
	 */
	public GuardedStringWriter(TextBuffer sb)
	{
		this(sb, null);
	}

	/**
	 * 初始化一个新的使用字符串创建生成器的StringWriter实例。
	 */
	public GuardedStringWriter(TextBuffer sb,
			Encoding encoding)
	{
		if (sb == null) {
			throw new NullArgumentException("sb");
		}
		// The caller's buffer is held, not copied, so text written here is visible through the
		// caller's own reference.
		this.writer = (sb);
		// This stores the encoding in the field inherited from TextWriter; a null encoding is
		// allowed.
		this.encoding = encoding;
	}

	/**
	 * 释放StringWriter使用的非托管资源，还可以选择释放托管资源。(在TextWriter中重写。)
	 */
	@Override
	protected final void dispose(boolean disposing)
	{
		super.dispose(disposing);
		this.closed = (true);
	}

	/**
	 * 立即释放对象占用的所有资源。
	 */
	@Override
	public void close()
	{
		// dispose(true) already sets closed; the base class dispose runs before the flag is set.
		dispose(true);
		this.closed = (true);
	}

	/**
	 * 将指定字符数组的指定字符范围写入字符串
	 */
	@Override
	public void writeChars(char[] buffer, int index, int count)
	{
		if (closed) {
			throw new IteratorStateException("StringReader", "Cannot write to a closed StringWriter");
		}
		if (buffer == null) {
			throw new NullArgumentException("buffer");
		}
		if (index < 0) {
			throw new ArgumentOutOfRangeException("index", "< 0");
		}
		if (count < 0) {
			throw new ArgumentOutOfRangeException("count", "< 0");
		}
		// Written as a subtraction so that a large index plus count cannot overflow; with length
		// 10, index 8 and count 3, 8 > 7 throws.
		if (index > (buffer.length - count)) {
			throw new ArgumentException("index + count > buffer.Length");
		}
		this.writer.appendChars(buffer, index, count);
	}

	/**
	 * 将指定的字符串写入字符串。
	 */
	@Override
	public void writeString(String value)
	{
		if (closed) {
			throw new IteratorStateException("StringReader", "Cannot write to a closed StringWriter");
		}
		this.writer.appendString(value);
	}

	/**
	 * 获取要写入的编码Encoding
	 */
	@Override
	public Charsets getEncoding()
	{
		// Returns UTF-16 no matter what encoding was passed to the constructor.
		return Charsets.getUnicode16();
	}

	/**
	 * 将当前的StringBuilder作为字符串返回。
	 */
	@Override
	public String toString()
	{
		return this.writer.toString();
	}

	/**
	 * 将字符写入字符串。
	 */
	@Override
	public void writeChar(char value)
	{
		if (closed) {
			throw new IteratorStateException("StringReader", "Cannot write to a closed StringWriter");
		}
		this.writer.appendChar(value);
	}

	/**
	 * 返回存储写入内容的 StringBuilder 实例。
	 */
	public TextBuffer getBuffer()
	{
		return writer;
	}
}
