/*
 * Answer record mapped to JSON by Moshi, with value equality over all six fields.
 */
package survey.model;

import app.survey.ObjectHelper;
import com.squareup.moshi.Json;

import java.util.List;

public class SurveyAnswer {
    @Json(name = "finished")
    public Boolean finished;

    @Json(name = "cta_success")
    public Boolean ctaSuccess;

    @Json(name = "content")
    public String content;

    @Json(name = "tags")
    public List<String> tags;

    @Json(name = "survey_question_answer_id")
    public Long answerId;

    @Json(name = "answer_type")
    public String answerType;

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null) return false;
      // Requires the exact class, so a subclass instance is never equal to a SurveyAnswer, even
      // with identical fields.
      if (SurveyAnswer.class != object.getClass()) return false;
      SurveyAnswer that = (SurveyAnswer) object;

      // Each pair goes through the null-safe helper; tags compare as Lists, element by element in
      // order, so ["a","b"] and ["b","a"] differ.
      return ObjectHelper.equal(this.finished, that.finished)
          && ObjectHelper.equal(this.ctaSuccess, that.ctaSuccess)
          && ObjectHelper.equal(this.content, that.content)
          && ObjectHelper.equal(this.tags, that.tags)
          && ObjectHelper.equal(this.answerId, that.answerId)
          && ObjectHelper.equal(this.answerType, that.answerType);
    }

    @Override
    public int hashCode() {
      // Hashes the same six fields that equals checks, so equal answers get equal hashes; six
      // nulls give 31^6 = 887503681.
      return  ObjectHelper.hash(
          finished,
          ctaSuccess,
          content,
          tags,
          answerId,
          answerType
      );
    }
}
