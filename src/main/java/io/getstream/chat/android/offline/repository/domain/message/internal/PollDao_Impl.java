/*
 * Stores and reads poll records in the stream_chat_poll table through Room. The constructor builds
 * one insertion adapter that turns a PollEntity into the sixteen values of an INSERT OR REPLACE
 * row, using its own converter objects to flatten the lists, the vote-count map and the dates into
 * strings and numbers. insertPolls writes a whole list inside one transaction. getPoll runs a
 * one-argument query and rebuilds the entity from the first row, running the same converters in
 * reverse and failing if a required value comes back null. Both run their work through
 * CoroutinesRoom.execute and return as Kotlin suspend calls.
 */
package io.getstream.chat.android.offline.repository.domain.message.internal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.getstream.chat.android.offline.repository.database.converter.internal.AnswerConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.DateConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.MapConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.OptionConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.VoteConverter;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PollDao_Impl implements PollDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. It prepares its statement from
  // createQuery and calls bind once per entity.
  private final EntityInsertionAdapter<PollEntity> __insertionAdapterOfPollEntity;

  // Each converter is created along with the DAO, matching the empty list from
  // getRequiredConverters. Writes and reads use the same instances, so a value written in one form
  // is decoded by its reverse.
  private final OptionConverter optionConverter = new OptionConverter();

  private final MapConverter mapConverter = new MapConverter();

  private final VoteConverter voteConverter = new VoteConverter();

  private final DateConverter dateConverter = new DateConverter();

  private final AnswerConverter answerConverter = new AnswerConverter();

  public PollDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPollEntity = new EntityInsertionAdapter<PollEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a new row whose key clashes with an existing one replaces it, so
        // saving a poll again updates it instead of failing. The sixteen placeholders follow the
        // column list in order, and bind must use the same positions.
        return "INSERT OR REPLACE INTO `stream_chat_poll` (`id`,`name`,`description`,`options`,`votingVisibility`,`enforceUniqueVote`,`maxVotesAllowed`,`allowUserSuggestedOptions`,`allowAnswers`,`voteCountsByOption`,`votes`,`ownVotes`,`createdAt`,`updatedAt`,`closed`,`answers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PollEntity value) {
        // Indices are 1-based and follow the column list, so id goes to 1, options to 4 and
        // answers to 16.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getDescription());
        final String _tmp;
        // The options list is flattened into one string, and a null from the converter is stored
        // as SQL NULL. When read back, stringToOptionList receives that null, and getPoll throws
        // if it returns null.
        _tmp = optionConverter.optionListToString(value.getOptions());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindString(5, value.getVotingVisibility());
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0. For example,
        // enforceUniqueVote=true binds 1 at position 6.
        _tmp_1 = value.getEnforceUniqueVote() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getMaxVotesAllowed());
        final int _tmp_2;
        _tmp_2 = value.getAllowUserSuggestedOptions() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAllowAnswers() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final String _tmp_4;
        // The vote-count map, both vote lists and the answers follow the same pattern as options:
        // convert to a string, and bind NULL when the converter returns null.
        _tmp_4 = mapConverter.mapToString(value.getVoteCountsByOption());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = voteConverter.voteListToString(value.getVotes());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = voteConverter.voteListToString(value.getOwnVotes());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final Long _tmp_7;
        // Dates become a Long from dateToTimestamp, and a null result is stored as NULL. getPoll
        // turns that into an IllegalStateException if fromTimestamp maps it back to null.
        _tmp_7 = dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        final Long _tmp_8;
        _tmp_8 = dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.getClosed() ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        final String _tmp_10;
        _tmp_10 = answerConverter.answerListToString(value.getAnswers());
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_10);
        }
      }
    };
  }

  @Override
  public Object insertPolls(final List<PollEntity> polls, Continuation<? super Unit> continuation) {
    // The true argument marks this as transactional work, so Room runs the callable on the
    // dispatcher it keeps for transactions.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All polls go in under one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls everything back, so a list of three polls is saved as
        // all three or none.
        __db.beginTransaction();
        try {
          // An empty list inserts nothing and commits an empty transaction.
          __insertionAdapterOfPollEntity.insert(polls);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and failure alike; without it the database would be left holding an
          // open transaction.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPoll(final String pollId, Continuation<? super PollEntity> continuation) {
    final String _sql = "SELECT * From stream_chat_poll  WHERE id = ?";
    // Takes a pooled query object sized for one argument. It must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // pollId is bound to the single placeholder rather than joined into the SQL text.
    _statement.bindString(_argIndex, pollId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PollEntity>() {
      @Override
      public PollEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any values are read.
          // getColumnIndexOrThrow throws if a column is missing, so a table without, say, answers
          // fails here instead of partway through.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfVotingVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "votingVisibility");
          final int _cursorIndexOfEnforceUniqueVote = CursorUtil.getColumnIndexOrThrow(_cursor, "enforceUniqueVote");
          final int _cursorIndexOfMaxVotesAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxVotesAllowed");
          final int _cursorIndexOfAllowUserSuggestedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "allowUserSuggestedOptions");
          final int _cursorIndexOfAllowAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAnswers");
          final int _cursorIndexOfVoteCountsByOption = CursorUtil.getColumnIndexOrThrow(_cursor, "voteCountsByOption");
          final int _cursorIndexOfVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "votes");
          final int _cursorIndexOfOwnVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVotes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final PollEntity _result;
          // Only the first row is read and any further rows are ignored. On an empty result
          // moveToFirst returns false, which gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<OptionEntity> _tmpOptions;
            final String _tmp;
            // A NULL column is passed to the converter as null rather than read as text. If the
            // converter returns null the method throws, because PollEntity needs a non-null list.
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOptions);
            }
            _tmpOptions = optionConverter.stringToOptionList(_tmp);
            if (_tmpOptions == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.OptionEntity>', but it was NULL.");
            }
            final String _tmpVotingVisibility;
            _tmpVotingVisibility = _cursor.getString(_cursorIndexOfVotingVisibility);
            final boolean _tmpEnforceUniqueVote;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnforceUniqueVote);
            // Any non-zero stored integer reads as true: 1 and 2 both give true, and only 0 gives
            // false.
            _tmpEnforceUniqueVote = _tmp_1 != 0;
            final int _tmpMaxVotesAllowed;
            _tmpMaxVotesAllowed = _cursor.getInt(_cursorIndexOfMaxVotesAllowed);
            final boolean _tmpAllowUserSuggestedOptions;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowUserSuggestedOptions);
            _tmpAllowUserSuggestedOptions = _tmp_2 != 0;
            final boolean _tmpAllowAnswers;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllowAnswers);
            _tmpAllowAnswers = _tmp_3 != 0;
            final Map<String, Integer> _tmpVoteCountsByOption;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVoteCountsByOption)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVoteCountsByOption);
            }
            _tmpVoteCountsByOption = mapConverter.stringToMap(_tmp_4);
            if (_tmpVoteCountsByOption == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Integer>', but it was NULL.");
            }
            final List<VoteEntity> _tmpVotes;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVotes);
            }
            _tmpVotes = voteConverter.stringToVoteList(_tmp_5);
            if (_tmpVotes == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.VoteEntity>', but it was NULL.");
            }
            final List<VoteEntity> _tmpOwnVotes;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOwnVotes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOwnVotes);
            }
            _tmpOwnVotes = voteConverter.stringToVoteList(_tmp_6);
            if (_tmpOwnVotes == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.VoteEntity>', but it was NULL.");
            }
            final Date _tmpCreatedAt;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // A NULL createdAt reaches fromTimestamp as null, and if that also yields null,
            // reading fails with IllegalStateException instead of building an entity with no date.
            // updatedAt below follows the same rule.
            final Date _tmp_8 = dateConverter.fromTimestamp(_tmp_7);
            if (_tmp_8 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedAt = _tmp_8;
            }
            final Date _tmpUpdatedAt;
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmp_10 = dateConverter.fromTimestamp(_tmp_9);
            if (_tmp_10 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdatedAt = _tmp_10;
            }
            final boolean _tmpClosed;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfClosed);
            _tmpClosed = _tmp_11 != 0;
            final List<AnswerEntity> _tmpAnswers;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAnswers);
            }
            _tmpAnswers = answerConverter.stringToAnswerList(_tmp_12);
            if (_tmpAnswers == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.AnswerEntity>', but it was NULL.");
            }
            // Arguments go to the constructor in column order, so any change to the PollEntity
            // constructor's parameters has to be matched here.
            _result = new PollEntity(_tmpId,_tmpName,_tmpDescription,_tmpOptions,_tmpVotingVisibility,_tmpEnforceUniqueVote,_tmpMaxVotesAllowed,_tmpAllowUserSuggestedOptions,_tmpAllowAnswers,_tmpVoteCountsByOption,_tmpVotes,_tmpOwnVotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpClosed,_tmpAnswers);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Always runs, closing the cursor and returning the query object to Room's pool. The
          // statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because this DAO builds its converters itself, so none have to be supplied when the
  // database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
