/*
 * Wraps one delegate whose type depends on the constructor: the Context constructor builds a
 * number utility for the two parsing methods, and the no-argument constructor builds a 100-entry
 * pattern cache for matchesPattern. Each method casts the delegate, so it works only on an
 * instance built by the matching constructor.
 */
package phonenumber;

import android.content.Context;

import java.util.Locale;
import java.util.regex.Matcher;

import collections.ListBuilders;

import loader.AssetMetadataLoader;

import metadata.MetadataSource;

import phoneutil.NumberDesc;
import phoneutil.NumberParseException;
import phoneutil.NumberUtil;
import phoneutil.PhoneNumber;

public final class PhoneNumberHelper {

	public Object delegate;

	public PhoneNumberHelper(Context context) {
		this.delegate = new NumberUtil(new MetadataSource(
			"/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto",
			"/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto",
			"/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto",
			new AssetMetadataLoader(context.getAssets())
		), ListBuilders.build());
	}

	public PhoneNumber parseMobileNumber(final String number) {
		try {
			// Uppercases the input with the root locale and asks for the mobile type; any
			// exception yields null.
			return ((NumberUtil) this.delegate).numberForType(
				number == null ? null : number.toUpperCase(Locale.ROOT),
				NumberUtil.NumberType.MOBILE
			);
		} catch (final Exception e) {
		}
		return null;
	}

	public boolean matchesPattern(final CharSequence number, final NumberDesc descriptor, final boolean fallback) {
		final String regex = descriptor.pattern;
		// An empty pattern matches nothing.
		if (regex.length() == 0) {
			return false;
		}
		final Matcher matcher = ((PatternCache) this.delegate).getPattern(regex).matcher(number);
		// For example, pattern \d{3} on "1234" matches as a prefix but fails the full match, so
		// fallback decides.
		if (matcher.lookingAt()) {
			// a prefix match counts only when the caller allows it
			return matcher.matches() || fallback;
		}
		return false;
	}

	public PhoneNumber parseInternational(final String number, final String region) {
		try {
			final NumberUtil util = (NumberUtil) this.delegate;
			// Adds a leading plus when it is absent, so "4930" becomes "+4930".
			final String international = number != null && number.length() > 0 && number.charAt(0) == '+'
				? number
				: new StringBuilder().append('+').append((CharSequence) number).toString();
			final PhoneNumber result = new PhoneNumber();
			util.parseInto(
				international,
				region == null ? null : region.toUpperCase(Locale.ROOT),
				true,
				true,
				result
			);
			return result;
		} catch (final NumberParseException e) {
		}
		return null;
	}

	public PhoneNumberHelper() {
		this.delegate = new PatternCache(100);
	}

}
