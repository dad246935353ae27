package sgcc.nds.util.common;

import java.sql.SQLException;

/**
 * Rewrites a JDBC call escape into a plain select statement. modifyJdbcCall scans the text with a
 * numbered state machine and records where the procedure text starts and ends. It then wraps that
 * slice as "select <slice> as result", putting a leading ? back into the argument list for the
 * function form. getId returns a fixed value, and main prints one conversion.
 */
public class Util {
	public int getId() {
		int id = 1000;// 初始值
		return id;
	}

	// 将 JDBC 的 {call ...} / {? = call ...} 转义语法改写为 select 语句
	public static String modifyJdbcCall(String p_sql) throws SQLException {
		boolean isFunction = false;

		boolean stdStrings = false;

		int len = p_sql.length();

		int state = 1;

		boolean inQuotes = false;

		boolean inEscape = false;

		boolean outParmBeforeFunc = false;

		int startIndex = -1;
		int endIndex = -1;

		boolean syntaxError = false;

		int i = 0;

		// The text must start with '{' and end with '}' exactly, with no surrounding whitespace.
		// An empty string fails earlier, at charAt(0), with StringIndexOutOfBoundsException.
		if (p_sql.charAt(0) != '{' || p_sql.charAt(len - 1) != '}')
			throw new SQLException("please check sql format");

		boolean callFormat = false;
		int questionIndex = p_sql.indexOf("?");
		int parenthesisIndex = p_sql.indexOf("(");

		// A '?' before the first '(' marks "{? = call f(...)}", whose output parameter is added
		// back below; text without '?' has none.
		if (questionIndex >= 0 && questionIndex < parenthesisIndex)
			callFormat = true;

		// The states run in order: 1 finds '{', 2 finds '?' or the start of call, 3 finds '=', 4
		// and 5 match the word call, and 6 needs one whitespace character and sets startIndex.
		// State 7 reads the body up to the closing '}', which sets endIndex, and state 8 allows
		// only whitespace after it. Setting syntaxError stops the loop.
		while (i < len && !syntaxError) {
			char ch = p_sql.charAt(i);

			switch (state) {
			case 1: // looking for '{'

				if (ch == '{') {
					i++;
					state++;
				} else if (Character.isWhitespace(ch))
					i++;
				else
					// i = len causes termination
					i = len;
			break;

			case 2: // looking for ? or call

				if (ch == '?') {
					isFunction = false;
					outParmBeforeFunc = false;
					i++;
					state++;
				} else if (ch == 'c' || ch == 'C') {
					// Jumps straight to state 5, so "{call ...}" skips the '?' and '=' states. i
					// does not move, which lets state 5 match the whole word.
					state += 3;
				}
				else if (Character.isWhitespace(ch))
					i++;
				else
					syntaxError = true;
			break;

			case 3: // looking for =

				if (ch == '=') {
					i++;
					state++;
				} else if (Character.isWhitespace(ch))
					i++;
				else
					syntaxError = true;
			break;

			case 4: // looking for CALL

				if (ch == 'c' || ch == 'C') {
					state++;
				} else if (Character.isWhitespace(ch))
					i++;
				else
					syntaxError = true;
			break;

			case 5: // looking for CALL

				if ((ch == 'c' || ch == 'C') && i + 4 <= len
						&& p_sql.substring(i, i + 4).equalsIgnoreCase("call")) {
					isFunction = true;
					i += 4;
					state++;
				} else if (Character.isWhitespace(ch))
					i++;
				else
					syntaxError = true;
			break;

			case 6: // getting whitespace

				// At least one whitespace character must follow call, so "{callp()}" is a syntax
				// error. startIndex points just past that character.
				if (Character.isWhitespace(ch)) {
					i++;
					state++;
					startIndex = i;
				} else
					syntaxError = true;
			break;

			case 7: // wait for close escape: }, also picking up nested

				// escape
				if (ch == '\'') {
					// Quotes toggle, so braces and semicolons inside a literal are ignored; an
					// unquoted ';' counts as a syntax error.
					inQuotes = !inQuotes;
					i++;
				} else if (inQuotes && ch == '\\' && !stdStrings) { // \ is an escape char in strings
					// stdStrings stays false here, so a backslash inside quotes always skips the
					// next character too, which keeps \' inside the literal.
					i += 2;
				} else if (!inQuotes && ch == '{') {
					inEscape = !inEscape;
					i++;
				} else if (!inQuotes && ch == '}') {
					if (!inEscape) {
						endIndex = i;
						i++;
						state++;
					} else {
						// This '}' closes the nested escape only.
						inEscape = false;
						i++;
					}
				} else if (!inQuotes && ch == ';')
					syntaxError = true;
				else
					i++;
			break;
			case 8: // everything ok

				if (Character.isWhitespace(ch))
					i++;
				else
					syntaxError = true;
			break;

			default:
				throw new IllegalStateException(
						new StringBuilder("somehow got into bad state ")
								.append(state).toString());

			}

		}

		// A scan that ends in any state other than 8 is malformed, while state 1 returns the text
		// unchanged.
		if (i == len && !syntaxError) {
			if (state == 1)
				return p_sql;
			else if (state != 8)
				syntaxError = true;
		}

		if (syntaxError)
			throw new SQLException(
					"Malformed function or procedure escape syntax at offset");

		// For "{call proc2(10,12.23,?)}", startIndex lands on 'p' and endIndex on the final '}',
		// so the result is "select proc2(10,12.23,?) as result".
		String sql = new StringBuilder("select ")
				.append(p_sql.substring(startIndex, endIndex))
				.append(" as result").toString();

		// 输出参数在前时，在参数列表开头补一个 ?
		if (callFormat) {
			// For "{? = call f(1)}" the select is first "select f(1) as result"; inserting "?,"
			// after the first '(' gives "select f(?,1) as result".
			int parenIndex = sql.indexOf("(");
			sql = new StringBuilder(sql.substring(0, parenIndex + 1)).append(
					"?,"
							+ sql.substring(parenIndex + 1, sql.length()))
					.toString();
		}
		return sql;
	}

	public static void main(String[] args) throws Exception {
		System.out.println(modifyJdbcCall("{call proc2(10,12.23,?)}"));
	}
}
